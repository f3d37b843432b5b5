/*
 * Holds the shared keys and identifiers for the publish core. It has three integer type codes and
 * a set of strings, each produced by StringDecoder.decode when the object first initializes. Java
 * callers read the strings as static fields, and the compiler inlines the type codes.
 */
package com.galmera.clibrary.bi.core.publish

import com.galmera.clibrary.StringDecoder.decode as a

object OldCoreConstant {

    /**
     * The type codes are distinct compile-time integers, so callers can switch on them, and any
     * other value matches none of them.
     */
    const val TYPE_TIKTOK = 1
    const val TYPE_WATER_MELON = 2
    const val TYPE_KS = 3

    //setParams key
    @JvmField val PARAMS_KEY_ANDROID_ID = a("")
    @JvmField val PARAMS_KEY_PACKAGE_NAME = a("")
    @JvmField val PARAMS_KEY_CHANNEL_NAME = a("")
    @JvmField val PARAMS_KEY_VERSION_NUMBER = a("")
    @JvmField val PARAMS_KEY_API_VERSION = a("")
    @JvmField val PARAMS_KEY_APP_LIST = a("")
    @JvmField val PARAMS_KEY_PHONE_BRAND = a("")
    @JvmField val PARAMS_KEY_SOURCE = a("")
    @JvmField val PARAMS_KEY_ADV = a("")
    @JvmField val PARAMS_KEY_IMEI = a("")
    @JvmField val PARAMS_KEY_OAID = a("")
    @JvmField val PARAMS_KEY_MAC = a("")
    @JvmField val PARAMS_KEY_MODEL = a("")
    @JvmField val PARAMS_KEY_OSV = a("")
    @JvmField val PARAMS_KEY_SDV = a("")
    @JvmField val PARAMS_FLAG = a("")
    @JvmField val PARAMS_DID = a("")
    @JvmField val PARAMS_WYTOKEN = a("")
    @JvmField val PARAMS_BUSINESSTYPE = a("")
    @JvmField val PARAMS_KEY_IS_SIM = a("")
    @JvmField val PARAMS_KEY_VIRTUAL_MACHINE = a("")

    @JvmField val TAG = a("")

    @JvmField val SANDBOX_PREFIX_V3 = a("")
    @JvmField val RELEASE_PREFIX_V3 = a("")
    @JvmField val API_VERSION = a("")
    @JvmField val SDK_VERSION = a("")

    //config action
    @JvmField val CONFIG_FLAG_CONFIG = a("")

    //module config
    @JvmField val CONFIG_FLAG_MODULE = a("")

    @JvmField val LOGIN_ACTION = a("")

    @JvmField val KEY_BEHAVIOR = a("")

    //black list
    @JvmField val ACTION_BLACK_INFO = a("")

    //INSTALLED APP INFO
    @JvmField val ACTION_INSTALLED_REPORT = a("")

    //config v2
    @JvmField val CONFIG_ACTION_V2 = a("")

    /**
     * Identifier for a storage instance, computed the same way as the keys above.
     */
    @JvmField val MMKV_ID = a("")

}
