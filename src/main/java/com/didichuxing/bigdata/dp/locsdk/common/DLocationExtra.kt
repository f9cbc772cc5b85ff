/*
 * Member-less interface; implementers take on nothing but the type itself.
 */
package com.didichuxing.bigdata.dp.locsdk.common

interface DLocationExtra {
}
