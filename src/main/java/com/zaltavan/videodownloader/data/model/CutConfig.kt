package com.zaltavan.videodownloader.data.model

/**
 * Cut settings carried in the download preferences; nothing sets them yet.
 */
class CutConfig
