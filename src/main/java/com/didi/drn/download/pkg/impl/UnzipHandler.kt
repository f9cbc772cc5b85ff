package com.didi.drn.download.pkg.impl

typealias UnzipHandler = UnzipChain
