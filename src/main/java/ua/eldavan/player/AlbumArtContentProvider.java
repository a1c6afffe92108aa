/*
 * Serves files from the app's cache directory as read-only descriptors, and refuses every path
 * that resolves outside it. The query, insert, update, delete and getType methods are no-ops that
 * return null or 0. openFile is the only method that does real work. The mode argument is ignored,
 * so the provider never opens a file for writing.
 */
package ua.eldavan.player;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class AlbumArtContentProvider extends ContentProvider {
    @Override // android.content.ContentProvider
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return 0;
    }

    @Override // android.content.ContentProvider
    public String getType(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return null;
    }

    @Override // android.content.ContentProvider
    public Uri insert(Uri uri, ContentValues values) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return null;
    }

    @Override // android.content.ContentProvider
    public boolean onCreate() {
        return true;
    }

    @Override // android.content.ContentProvider
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(mode, "mode");
        Context context = getContext();
        // Before the provider is attached, there is no context and so no cache directory to check
        // paths against, so null is returned.
        if (context == null) {
            return null;
        }
        File file;
        String dirPath;
        try {
            // Canonical paths resolve ".." and symbolic links, so the prefix check below compares
            // real locations. For example, cache/../files/x resolves outside the cache directory
            // and is refused.
            file = new File(uri.getPath()).getCanonicalFile();
            dirPath = context.getCacheDir().getCanonicalPath();
        } catch (IOException e) {
            throw new FileNotFoundException(uri.getPath());
        }
        if (!file.exists()) {
            // Existence is checked before the location, so a missing file raises
            // FileNotFoundException naming the requested path.
            throw new FileNotFoundException(uri.getPath());
        }
        String filePath = file.getPath();
        Intrinsics.checkNotNullExpressionValue(filePath, "getPath(...)");
        Intrinsics.checkNotNull(dirPath);
        // only files inside the app's cache directory are served
        if (StringsKt.startsWith(filePath, dirPath + File.separator, false)) {
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        throw new FileNotFoundException();
    }

    @Override // android.content.ContentProvider
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return null;
    }

    @Override // android.content.ContentProvider
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return 0;
    }
}
