/*
 * Pairs a name, the first argument, with its value, the second.
 */
package com.zaltavan.videodownloader.data.model

class SponsorBlock(sponsorBlockName: String, sponsorBlockValue: String) {
    val name = sponsorBlockName
    val value = sponsorBlockValue
}
