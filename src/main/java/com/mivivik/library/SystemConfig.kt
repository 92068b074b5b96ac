package com.mivivik.library

/** The mobile services a build is made for; decides the app store the app sends users to. */
sealed class SystemConfig(val marketUrl: String)

class GoogleSystemConfig : SystemConfig(Variant.MARKET_URL_GOOGLE)

class HuaweiSystemConfig : SystemConfig(Variant.MARKET_URL_HUAWEI)
