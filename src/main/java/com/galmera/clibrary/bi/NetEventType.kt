/*
 * Tracked event names, each with the string value sent to the service.
 */
package com.galmera.clibrary.bi

enum class NetEventType(val value: String) {
    START_PAGE("start_page")
}
