/*
 * Subclasses FileProvider unchanged, giving the app its own provider class.
 */
package com.bz.yilianlife.dialog.downloadApk;

import androidx.core.content.FileProvider;

public class VersionFileProvider extends FileProvider {
}
