/*
 * Checks PackageManagerWrapper and InstantApps under Robolectric, with a shadow package manager
 * standing in for installed packages and ShadowBinder setting the calling uid. The tests cover the
 * per-context cache, the forwarding of permission and package queries, and the uid lookup for
 * callers from other processes.
 */
package com.google.android.gms.common.wrappers;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;

@RunWith(RobolectricTestRunner.class)
public class PackageManagerWrapperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Registers a package that holds CAMERA and maps its uid to its name so that getNameForUid
     * finds it. It returns the shadow's live PackageInfo, so a test can set flags after
     * installing.
     */
    private PackageInfo install(String packageName, int uid) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.uid = uid;
        // Gives checkPermission below a granted CAMERA and no RECORD_AUDIO for this package.
        info.requestedPermissions = new String[] {Manifest.permission.CAMERA};
        info.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).setNameForUid(uid, packageName);
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(packageName);
    }

    @Test
    public void instantAppCheckIsCachedPerApplicationContext() {
        // The first call caches false for the application context.
        assertFalse(InstantApps.isInstantApp(app));
        // Marks this app as instant only after the first check, so the repeated check on the same
        // context must still return the cached false.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.privateFlags |= ApplicationInfo.PRIVATE_FLAG_INSTANT;
        assertFalse(InstantApps.isInstantApp(app));
        // A wrapper whose getApplicationContext returns itself is a different context object, so
        // the cache misses and the new flag is read.
        Context other = new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                return this;
            }
        };
        assertTrue(InstantApps.isInstantApp(other));
        // With no binder call the calling uid is this process's, so isCallerInstantApp answers
        // from the cache, which now holds other and true.
        assertTrue(new PackageManagerWrapper(other).isCallerInstantApp());
    }

    @Test
    public void permissionAndPackageQueries() throws Exception {
        PackageManagerWrapper checks = new PackageManagerWrapper(app);
        // Grants the permission to the app itself, which checkCallingOrSelfPermission sees.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertEquals(PERMISSION_GRANTED, checks.checkCallingOrSelfPermission(Manifest.permission.CAMERA));
        assertEquals(PERMISSION_DENIED, checks.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO));
        // uid 4000 only needs to differ from the app's own uid.
        install("com.example.camera", 4000);
        assertEquals(PERMISSION_GRANTED, checks.checkPermission(Manifest.permission.CAMERA, "com.example.camera"));
        assertEquals(PERMISSION_DENIED, checks.checkPermission(Manifest.permission.RECORD_AUDIO, "com.example.camera"));
        assertEquals(4000, checks.getApplicationInfo("com.example.camera", 0).uid);
        assertEquals("com.example.camera", checks.getPackageInfo("com.example.camera", 0).packageName);
        // Missing packages surface from both lookups as the checked NameNotFoundException.
        assertThrows(PackageManager.NameNotFoundException.class, () -> checks.getApplicationInfo("com.example.missing", 0));
        assertThrows(PackageManager.NameNotFoundException.class, () -> checks.getPackageInfo("com.example.missing", 0));
    }

    @Test
    public void anotherCallerIsAskedOfThePackageManagerByUid() {
        // The flag is set on the returned live info, so the package manager reports uid 4001 as
        // instant.
        install("com.example.instant", 4001).applicationInfo.privateFlags |= ApplicationInfo.PRIVATE_FLAG_INSTANT;
        install("com.example.installed", 4002);
        PackageManagerWrapper checks = new PackageManagerWrapper(app);
        // A uid other than the process's takes the getNameForUid branch.
        ShadowBinder.setCallingUid(4001);
        assertTrue(checks.isCallerInstantApp());
        ShadowBinder.setCallingUid(4002);
        assertFalse(checks.isCallerInstantApp());
        // 4999 has no name mapping, so getNameForUid yields null and the answer is false.
        ShadowBinder.setCallingUid(4999);
        assertFalse(checks.isCallerInstantApp());
    }
}
