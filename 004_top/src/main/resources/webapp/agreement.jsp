<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>${tadget.title}</title></head>
<body><h1>${tadget.title}</h1><p>This app is provided by ${tadget.isvName}. Do you agree to let it know who you are?</p>
<form method="post" action="${requestScope['javax.servlet.forward.request_uri']}?${requestScope['javax.servlet.forward.query_string']}">
<input type="hidden" name="agreement" value="true"><input type="hidden" name="agreementsign" value="${sign}">
<input type="submit" value="Agree"></form></body></html>
