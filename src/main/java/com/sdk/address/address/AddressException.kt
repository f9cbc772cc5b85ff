package com.sdk.address.address

/** The address page could not be opened. */
class AddressException(message: String?) : Exception(message)
