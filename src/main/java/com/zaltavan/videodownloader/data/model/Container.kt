/*
 * Pairs a container's name with its type; equality compares both fields.
 */
package com.zaltavan.videodownloader.data.model

data class Container(val name: String, val type: String)
