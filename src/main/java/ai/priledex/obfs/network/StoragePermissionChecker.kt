/*
 * Reports whether storage access is granted. On SDK versions 23 to 28 it requires both external
 * storage read and write permissions to be granted. On every other version it returns true without
 * checking.
 */
package ai.priledex.obfs.network

import ai.priledex.obfs.flags.BooleanProvider
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/**
 * Checks if *devices with SDK_INT between 23 and 28* have storage permission.
 */
class StoragePermissionChecker(private val context: Context) : BooleanProvider {
    override fun getValue(): Boolean {
            // Example: SDK 26 with only read granted gives false, and SDK 29 gives true with no
            // permission check.
            return if (Build.VERSION.SDK_INT in 23..28) {
                listOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).all {
                    context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
                }
            } else true
        }
}
