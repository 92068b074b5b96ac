package com.mivivik.library

/** The mobile services a build is made for (decides e.g. which app store the app names). */
sealed class SystemConfig

class GoogleSystemConfig : SystemConfig()

class HuaweiSystemConfig : SystemConfig()
