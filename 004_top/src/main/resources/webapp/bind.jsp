<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>${tadget.title}</title></head>
<body><h1>Link your ${tadget.title} account</h1><p>${error}</p>
<p><a id="login" href="${loginUrl}">Sign in to link</a></p><p>images: ${imageUrl}, assets: ${assetDomain}</p></body></html>
