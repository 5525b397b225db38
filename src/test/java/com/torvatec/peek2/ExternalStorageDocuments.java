/*
 * Serves a documents provider over real files: document IDs of the form "primary:<relative path>"
 * map to paths under Environment.getExternalStorageDirectory() through file, and back through id.
 * query answers both a single-document lookup and a children listing, building each row with row.
 * call handles the framework's create and delete requests, and openFile hands out descriptors for
 * reading and writing. No state is kept between calls, so each answer reflects the files on disk
 * at that moment.
 */
package com.torvatec.peek2;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

/**
 * Android's external-storage documents provider, a part of the system that Robolectric lacks: serves the folder
 * the user picks in the system folder picker ("primary:Download") from the test machine's external storage folder,
 * so the app's DocumentFile calls (exists, findFile, createDirectory, createFile, openOutputStream, delete) work.
 */
public class ExternalStorageDocuments extends ContentProvider {
    /**
     * Must equal the authority in the folder URIs the app holds, or their queries and calls never
     * reach this provider.
     */
    public static final String AUTHORITY = "com.android.externalstorage.documents";
    /**
     * Used as the cursor's columns when a query passes a null projection.
     */
    private static final String[] COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_MIME_TYPE, Document.COLUMN_FLAGS, Document.COLUMN_SIZE, Document.COLUMN_LAST_MODIFIED};

    /**
     * Drops everything up to and including the first colon and resolves the rest against external
     * storage: "primary:Download/a.mp4" becomes <storage>/Download/a.mp4, and "primary:" becomes
     * the storage root itself. An ID without a colon gives indexOf -1, so the whole ID is used as
     * the relative path.
     */
    private static File file(String docId) {
        return new File(Environment.getExternalStorageDirectory(), docId.substring(docId.indexOf(':') + 1));
    }

    /**
     * Inverse of file: cuts the storage root and the separator after it from the absolute path.
     * For the root itself that cut would run one past the end, so Math.min clamps it and the ID is
     * just "primary:".
     */
    private static String id(File f) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        return "primary:" + f.getAbsolutePath().substring(Math.min(root.length() + 1, f.getAbsolutePath().length()));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // Rows carry only the requested columns, since MatrixCursor ignores values added for
        // columns outside the projection.
        MatrixCursor c = new MatrixCursor(projection != null ? projection : COLUMNS);
        List<String> path = uri.getPathSegments(); // tree/ID[/document/ID][/children]
        boolean children = path.contains("children");
        // For a document URI the ID follows the "document" segment; a bare tree URI has its ID at
        // index 1, right after "tree".
        int document = path.indexOf("document");
        File f = file(document >= 0 ? path.get(document + 1) : path.get(1));
        // A children listing of something that is not a readable directory gets null from
        // listFiles and so an empty cursor; a missing single document also yields no rows, which
        // is how absence is reported to DocumentFile.exists.
        if (children) {
            File[] list = f.listFiles();
            if (list != null) for (File child : list) row(c, child);
        } else if (f.exists()) {
            row(c, f);
        }
        return c;
    }

    private static void row(MatrixCursor c, File f) {
        MatrixCursor.RowBuilder row = c.newRow();
        row.add(Document.COLUMN_DOCUMENT_ID, id(f));
        row.add(Document.COLUMN_DISPLAY_NAME, f.getName());
        // Directories report the DocumentsContract directory type, which is how callers tell
        // folders from files; every file, whatever its name, is reported as plain binary.
        row.add(Document.COLUMN_MIME_TYPE, f.isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream");
        // Every row allows write and delete; directories also allow creating children.
        row.add(Document.COLUMN_FLAGS, Document.FLAG_SUPPORTS_WRITE | Document.FLAG_SUPPORTS_DELETE
                | (f.isDirectory() ? Document.FLAG_DIR_SUPPORTS_CREATE : 0));
        row.add(Document.COLUMN_SIZE, f.length());
        row.add(Document.COLUMN_LAST_MODIFIED, f.lastModified());
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // DocumentsContract.createDocument and deleteDocument reach a provider through call, with
        // the target URI in EXTRA_URI: the document to delete, or the parent folder to create in.
        Uri parent = extras.getParcelable(DocumentsContract.EXTRA_URI);
        if ("android:deleteDocument".equals(method)) {
            // The result of File.delete is not passed back; it removes only files and empty
            // folders.
            file(DocumentsContract.getDocumentId(parent)).delete();
            return null;
        }
        // Any other method gets no bundle.
        if (!"android:createDocument".equals(method)) return null;
        // The new entry takes the display name exactly as given; no unique name is made when it
        // already exists.
        File f = new File(file(DocumentsContract.getDocumentId(parent)), extras.getString(Document.COLUMN_DISPLAY_NAME));
        try {
            // Folders come from mkdirs and files from createNewFile; a false result, as
            // createNewFile gives for an existing name, or an IOException leaves the request with
            // no bundle.
            if (Document.MIME_TYPE_DIR.equals(extras.getString(Document.COLUMN_MIME_TYPE)) ? !f.mkdirs() : !f.createNewFile()) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        Bundle out = new Bundle();
        // Built under the caller's tree URI with the ID from id: parent primary:Download plus file
        // clip.mp4 gives document ID primary:Download/clip.mp4.
        out.putParcelable(DocumentsContract.EXTRA_URI, DocumentsContract.buildDocumentUriUsingTree(parent, id(f)));
        return out;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File f = file(DocumentsContract.getDocumentId(uri));
        // Creates any missing parent folders first, so a write-mode open of a document whose
        // folder is gone still succeeds.
        f.getParentFile().mkdirs();
        // parseMode turns a mode string such as "w" or "rw" into ParcelFileDescriptor flags; a
        // read-only open of a missing file throws FileNotFoundException.
        return ParcelFileDescriptor.open(f, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
