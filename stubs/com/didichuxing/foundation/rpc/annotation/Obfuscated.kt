// Stand-in for the in-house RPC library (see RpcServiceFactory): its annotations under their short
// names, each with the one element fourzmyuyx; the factory reads them like their long-named twins.
package com.didichuxing.foundation.rpc.annotation

import kotlin.reflect.KClass

/** The request serializer (like Serialization). */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class fouraevuumho(val fourzmyuyx: KClass<*>)

/** The path (like Path). */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class fourcbphujmya(val fourzmyuyx: String)

/** The thread the callback runs on (like TargetThread). */
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class fourfbhli(val fourzmyuyx: ThreadType)

/** The timeout in ms (like Timeout). */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class fourizewzdbxk(val fourzmyuyx: Long)

/** The response deserializer (like Deserialization). */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class fourkzqzlraq_2(val fourzmyuyx: KClass<*>)

/** A body parameter (like BodyParameter; "" = the map is the whole body). */
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class fourzmyuyx_2(val fourzmyuyx: String)

/** A body parameter of a JSON body (like BodyParameter; "" = the map is the whole body). */
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class fourzqeoltc(val fourzmyuyx: String)
