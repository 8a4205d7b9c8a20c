/*
 * Writes a parsed CSS rule as up to two blocks. Before anything is written, applyFilter removes
 * each allowed selector that stands alone in its group. applyRule then renders the remaining
 * selectors through the selector manager, together with their comments. The removed selectors
 * follow in a second block, as raw text joined by commas, and that block keeps only allowed
 * property names. Format mode adds newlines and indentation only when the filter is not in
 * style-filtering mode.
 */
package com.taobao.top.tbml.css.filter;

import com.taobao.top.tbml.config.CssConfigLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 专门用于旺铺的简单校验。<br>
 * 1、配置中允许的单个选择器不加前缀单独输出<br>
 * 2、单独输出的规则中，只保留配置中允许的属性，其他的忽略
 * 
 */
public class SuperShopCssRuleFilter implements CssRuleFilter{
    
    private final static String SPACE = "   "; // 缩进用的空格 
    
    /**
     * Supplies the allow-lists for selectors and for property names that applyFilter checks
     * against.
     */
    private CssConfigLoader cssConfigLoader = CssConfigLoader.getInstance();
    
    public SuperShopCssRuleFilter(){
        
    }
    
    /**
     * sm:选择器<br>
     * attrs:属性<br>
     * sbFiltered: 过滤后的字符缓存.<br>
     * 
     * @param sm
     * @param attrs
     * @param sbFiltered
     */
    public void applyFilter(SelectorManager sm, List<CssAttribute> attrs, StringBuilder sbFiltered){
        boolean isFilterStyle = sm.getCssFilter().isFilterStyle();
        //如果不是格式化模式，则不输出回车换行符号。
        boolean isFormat = sm.getCssFilter().getConfig().isFormat();  

        //不需要前缀的选择器
        List<String> notAddPrefixSelectors = new ArrayList<String>();   
        ArrayList<ArrayList<String>> selectors = sm.getSelectors();
        // Only groups holding exactly one selector are examined. A group with two or more
        // selectors is left whole, even if one of them is allowed.
        for(ArrayList<String> selectorGroup : selectors){
            if(selectorGroup.size()==1){
                //只有一个选择器，并且是可用选择器，则在下面单独输出
                if(cssConfigLoader.isAllowedSelector(selectorGroup.get(0))){ 
                    notAddPrefixSelectors.add(selectorGroup.get(0)); 
                    selectorGroup.remove(0);  //从组中移除，避免在applyRule中重复输出
                }
            }
        }
        
        // When nothing was split out, only the first block is written, with no separating newline
        // and no second block.
        if(notAddPrefixSelectors.isEmpty()){
            applyRule(sm,attrs,sbFiltered,isFormat,isFilterStyle);
            return;
        }
        
        //把其余选择器的规则输出到过滤后的StringBuilder中。
        applyRule(sm,attrs,sbFiltered,isFormat,isFilterStyle);
        
        // In format mode this newline separates the first block from the second.
        if(isFormat && !isFilterStyle){
            sbFiltered.append('\n');   
        }
        // All split-out selectors share one block and are joined by a comma.
        for(int i=0;i<notAddPrefixSelectors.size();i++){
            String selector = notAddPrefixSelectors.get(i);
            // With split-out selectors body and p, this loop writes body,p just before the opening
            // brace.
            if(i>0){
                sbFiltered.append(','); //选择器之间的逗号         
            }    
            sbFiltered.append(selector);
        }

        sbFiltered.append("{");
        
        if(isFormat && !isFilterStyle){
            sbFiltered.append('\n');
        }
        
        //属性，只输出允许的属性
        for(int i=0;i<attrs.size();i++){
            CssAttribute attr = attrs.get(i);
            if(cssConfigLoader.isAllowedAttributes(attr.getName())){
                if(isFormat && !isFilterStyle){  //格式化模式需要缩进和回车
                    sbFiltered.append(SPACE);    
                    attr.toStringBuilder(sbFiltered).append(';');
                    if(i < attrs.size()-1){ //最后一个属性后不加回车
                        sbFiltered.append('\n');
                    }
                }else{
                    attr.toStringBuilder(sbFiltered).append(';');
                }
             }
        }
        
        if(isFormat && !isFilterStyle){
            sbFiltered.append('\n');
        }
        
        sbFiltered.append("}");
    }

    
    //输出选择器及其属性规则
    private void applyRule(SelectorManager sm, List<CssAttribute> attrs,
            StringBuilder sbFiltered,boolean isFormat,boolean isFilterStyle) {
        // The emptiness check returns if the selector text added nothing to the buffer.
        int lengthBefore = sbFiltered.length();
        sbFiltered.append(sm.toStringBuilder());
        if (sbFiltered.length() == lengthBefore) { // 没有任何输出，则返回
            return;
        }

        sbFiltered.append("{"); 
        for (int i = 0; i < attrs.size(); i++) {
            CssAttribute attr = attrs.get(i);
            // A comment that lies before the attribute's name offset is written first. When a
            // comment was written, no extra newline is added. Otherwise format mode starts each
            // property on its own line.
            boolean hasCommentBefore = sm.getCssFilter()
                    .appendLatestCommentsBeforeOffset(attr.getNameOffset(),sbFiltered);
            if (!hasCommentBefore && isFormat && !isFilterStyle) { // 格式化模式需要回车
                sbFiltered.append("\n");
            }
            
            attr.toStringBuilder(sbFiltered).append(";");   
            
        }

        // When the current selector's left parenthesis offset is positive, comments before its
        // right parenthesis offset are written inside the block, ahead of the closing brace.
        if (sm.getCurrSelectorLeftParenthesis() > 0) {
            boolean hasComment = sm.getCssFilter()
                    .appendLatestCommentsBeforeOffset(sm.getCurrSelectorRightParenthesis(),sbFiltered);
            if (!hasComment && isFormat && !isFilterStyle) { // 格式化模式需要回车
                sbFiltered.append('\n');
            }
        }
        sbFiltered.append("}");
    }

}
