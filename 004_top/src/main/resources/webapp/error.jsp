<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Error ${errCode}</title></head>
<body><h1>Error ${errCode}</h1><p>${errMessage}</p></body></html>
