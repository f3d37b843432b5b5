package com.bratano.sports

/**
 * Returns the given string unchanged; decode does not transform its input in any way.
 */
object StringDecoder {
    fun decode(s: String): String = s
}
