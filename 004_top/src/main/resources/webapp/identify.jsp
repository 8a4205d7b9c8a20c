<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>${tadget.title}</title></head>
<body><h1>Confirm who you are for ${tadget.title}</h1>
<p><a id="identify" href="${identifyUrl}">Confirm</a></p><p>images: ${imageUrl}, assets: ${assetDomain}</p></body></html>
