package com.galnovo.base.tools.utils.log;

import java.io.File;

/**
 * Receives the zipped log folder to upload; unsafeFile is the decrypted copy the zip was made of.
 */
public interface UploadListener {
    void upload(LoggerSaver saver, File unsafeFile, File zipFile);
}
