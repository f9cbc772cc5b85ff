package com.sdk.address.address

/** The result of checking the address parameters: 1 ok, 2 no param, 5 no current address, 8 no target. */
class AddressCheckResult(val code: Int)
