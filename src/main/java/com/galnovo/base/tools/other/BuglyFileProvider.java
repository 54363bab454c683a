/*
 * Subclasses FileProvider without changes, so it behaves as FileProvider under its own class name.
 */
package com.galnovo.base.tools.other;

import androidx.core.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
