/*
 * Task kinds sent by their names in reward requests: NEWS or VIDEO.
 */
package com.galmera.clibrary.core.connector

enum class NewUserState {
    NEWS, VIDEO
}
