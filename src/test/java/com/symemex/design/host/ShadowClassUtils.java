package com.symemex.design.host;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Host side of ARouter's route discovery. On a device ARouter finds its generated route classes by
 * scanning the APK's dex files; under Robolectric there is no dex, so this lists the classes of the
 * package on the class path instead (directories and jars), and ARouter.init loads them as it would.
 */
@Implements(ClassUtils.class)
public class ShadowClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        Set<String> classNames = new HashSet<>();
        String path = packageName.replace('.', '/');
        Enumeration<URL> roots = ShadowClassUtils.class.getClassLoader().getResources(path);
        for (URL root : Collections.list(roots)) {
            if ("jar".equals(root.getProtocol())) {
                try (JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile()) {
                    for (JarEntry entry : Collections.list(jar.entries())) {
                        addClass(classNames, entry.getName(), path);
                    }
                }
            } else {
                File[] files;
                try {
                    files = new File(root.toURI()).listFiles();
                } catch (URISyntaxException e) {
                    throw new IOException(e);
                }
                for (File file : files == null ? new File[0] : files) {
                    addClass(classNames, path + "/" + file.getName(), path);
                }
            }
        }
        return classNames;
    }

    private static void addClass(Set<String> classNames, String entry, String path) {
        String name = entry.substring(path.length() + 1);
        if (entry.startsWith(path + "/") && name.endsWith(".class") && !name.contains("/")) {
            classNames.add((path + "/" + name.substring(0, name.length() - 6)).replace('/', '.'));
        }
    }
}
