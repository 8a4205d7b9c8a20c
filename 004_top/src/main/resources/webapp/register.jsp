<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>${tadget.title}</title></head>
<body><h1>Register for ${tadget.title}</h1>
<p><a id="register" href="${registerUrl}">Register</a></p><p>images: ${imageUrl}, assets: ${assetDomain}</p></body></html>
