package ir.qualanor.app;

import dalvik.system.DexFile;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Sugar ORM 1.3 finds its tables by listing the classes of the APK's dex file
 * (new DexFile(sourceDir).entries()). Under Robolectric there is no dex file: DexFile's natives
 * return null and entries() throws a NullPointerException, so the database is never created.
 * This shadow lists the app's own compiled classes (the class folder holding the app's R class,
 * i.e. target/classes, under the application's package) instead, so Sugar creates the tables
 * as on a device. Registered in robolectric.properties (shadows=...).
 */
@Implements(value = DexFile.class, isInAndroidSdk = false)
public class ShadowDexFile {
    @Implementation
    protected Enumeration<String> entries() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        String dir = pkg.replace('.', '/');
        try {
            Enumeration<URL> roots = ShadowDexFile.class.getClassLoader().getResources(dir);
            Set<String> names = new LinkedHashSet<>();
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                if (!"file".equals(url.getProtocol())) {
                    continue;
                }
                Path root = Paths.get(url.toURI());
                if (!Files.exists(root.resolve("R.class"))) {
                    continue; // not the app's own classes (e.g. target/test-classes)
                }
                Path base = root;
                for (int i = 0; i < pkg.split("\\.").length; i++) {
                    base = base.getParent();
                }
                final Path classesRoot = base;
                try (Stream<Path> files = Files.walk(root)) {
                    names.addAll(files.map(Path::toString)
                            .filter(f -> f.endsWith(".class"))
                            .map(f -> classesRoot.relativize(Paths.get(f)).toString())
                            .map(f -> f.substring(0, f.length() - ".class".length()).replace('/', '.'))
                            .collect(Collectors.toList()));
                }
            }
            return Collections.enumeration(names);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }
}
