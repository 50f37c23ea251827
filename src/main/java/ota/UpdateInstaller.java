/*
 * Installs an APK file by streaming it into a new full-install PackageInstaller session,
 * committing that session with a broadcast back to this app for the result, and then reporting to
 * the status sink that installation started.
 */
package ota;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

/** Installs a downloaded APK and reports how it went. */
public final class UpdateInstaller {
    public final Context context;
    public final String authority;
    public final boolean forcePackageInstaller;
    public final StatusSink sink;

    public UpdateInstaller(Context context, String authority, boolean forcePackageInstaller, StatusSink sink) {
        this.context = context;
        this.authority = authority;
        this.forcePackageInstaller = forcePackageInstaller;
        this.sink = sink;
    }

    /** Copies the APK into a new package installer session and commits it. */
    public void installWithPackageInstaller(File file) {
        PackageInstaller packageInstaller = context.getPackageManager().getPackageInstaller();
        try {
            // MODE_FULL_INSTALL makes the session hold a whole APK rather than a partial update of
            // an installed one.
            int sessionId = packageInstaller.createSession(
                    new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL));
            try (PackageInstaller.Session session = packageInstaller.openSession(sessionId)) {
                // The inner try closes both streams before the commit, and fsync pushes the
                // written bytes to storage before they close.
                try (InputStream in = Files.newInputStream(file.toPath());
                        OutputStream out = session.openWrite("package", 0, file.length())) {
                    in.transferTo(out);
                    session.fsync(out);
                }
                // The action is the package name plus ".INSTALL_STATUS", so package a.b gives
                // a.b.INSTALL_STATUS; setPackage limits delivery to this app, and the session id
                // used as request code keeps each session's PendingIntent separate.
                Intent intent = new Intent(context.getPackageName() + ".INSTALL_STATUS")
                        .setPackage(context.getPackageName());
                session.commit(PendingIntent.getBroadcast(context, sessionId, intent,
                        PendingIntent.FLAG_MUTABLE).getIntentSender());
            }
        } catch (IOException e) {
            // Because the IOException is rethrown unchecked, a failed copy or commit never reaches
            // the status report below.
            throw new UncheckedIOException(e);
        }
        reportStatus(true, 2, "Installation started", null, null);
    }

    public void reportStatus(boolean ok, int status, String message, String error, Object details) {
        sink.onStatus(ok, status, message, error, details);
    }
}
