// Stand-in for the in-house RPC library (see RpcServiceFactory): marks a call sent as an HTTP POST,
// which every call of the factory is.
package com.didichuxing.foundation.net.rpc.http.fourzmyuyx

@Target(AnnotationTarget.FUNCTION)
annotation class fouriyportm
