package com.didi.drn.exception.devsupport

typealias ExceptionRequest = com.didi.drn.exception.interceptor.ExceptionRequest
