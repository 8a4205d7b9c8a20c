/*
 * Acts as a mutable read cursor over a char array; callers share position through index and
 * advance it with incIndex, setIndex or skipSpaces.
 */
package com.taobao.top.tbml.common;

public class ValueBuffer
{
    public char[] value;
    public int index;
    public ValueBuffer(char[] value, int index)
    {
        this.value = value;
        this.index = index;
    }
    public boolean available()
    {
        // True while index still points inside the array; an empty array is never available.
        return index < this.value.length;
    }
    public char[] getValue()
    {
        return value;
    }
    public int getIndex()
    {
        return index;
    }
    public void setIndex(int index)
    {
        this.index = index;
    }
    public void incIndex(int inc)
    {
        index += inc;
    }
    public void skipSpaces()
    {
        // Stops at the array end, so index never passes value.length here.
        while (index < value.length && Global.isSpaceChar(value[index]))
        {
            index++;
        }
    }
}
