/*
 * A quiz question with two options, which side is right, and mutable answer flags.
 */
package com.renrora.video.entity

class VideoResponse(val question: String, val topOption: String, val bottomOption: String, val isTopRight: Boolean) {
    var answer = false
    var correct = false
}
