/*
 * Stands in for the platform's dex file so that a class-name scan works in tests. loadDex hands
 * back a new shadowed DexFile, and entries walks each class-path location of the routes package,
 * whether a directory or a jar, collecting the names of the classes that sit directly in it. The
 * constructor and close do nothing, so the path given is never read.
 */
package community;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import dalvik.system.DexFile;

/**
 * The app's dex file under Robolectric, where there is none: it lists the classes of ARouter's route-table package
 * (com.alibaba.android.arouter.routes) found on the class path, so that ARouter's own start-up scan finds the
 * generated tables as it does on a device. Registered for every test in robolectric.properties.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) throws IOException {
        return new DexFile(sourcePathName);
    }

    @Implementation
    protected Enumeration<String> entries() throws IOException {
        TreeSet<String> names = new TreeSet<>();
        // There is one URL for each class-path root that holds the package, and all of them are
        // merged into one set.
        Enumeration<URL> dirs = ShadowDexFile.class.getClassLoader().getResources(ROUTES);
        while (dirs.hasMoreElements()) {
            URL url = dirs.nextElement();
            if (url.getProtocol().equals("file")) {
                File[] files;
                try {
                    files = new File(url.toURI()).listFiles();
                } catch (URISyntaxException e) {
                    throw new IOException(e);
                }
                if (files != null) for (File f : files) add(names, ROUTES + "/" + f.getName());
            } else if (url.getProtocol().equals("jar")) {
                JarURLConnection connection = (JarURLConnection) url.openConnection();
                // With caching off, the JarFile from this connection is not a shared cached one,
                // so closing it in the try-with-resources does not close it for other readers.
                connection.setUseCaches(false);
                try (JarFile jar = connection.getJarFile()) {
                    // Every entry of the whole jar is offered, and add keeps only the ones in the
                    // routes package.
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) add(names, e.nextElement().getName());
                }
            }
        }
        // The TreeSet sorts the names and drops a class that appears in two locations.
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }

    private static void add(TreeSet<String> names, String path) {
        // This accepts only a .class with no further '/' after the package prefix. For example,
        // com/alibaba/android/arouter/routes/X.class becomes com.alibaba.android.arouter.routes.X,
        // while routes/sub/X.class is dropped.
        if (path.startsWith(ROUTES + "/") && path.endsWith(".class") && path.indexOf('/', ROUTES.length() + 1) < 0) {
            names.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
        }
    }
}
