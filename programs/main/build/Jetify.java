import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

/**
 * Rewrites served AARs that are built on the support library to AndroidX in place, with Google's jetifier
 * (the main program is AndroidX). Run by programs/main/pom.xml after the AARs are copied:
 * java -cp JETIFIER_CLASSPATH Jetify.java AAR...
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Processor p = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, false, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        for (String a : args) {
            File aar = new File(a), mark = new File(a + ".jetified");
            if (!aar.isFile() || mark.isFile() && mark.lastModified() >= aar.lastModified()) continue;
            File out = new File(a + ".tmp");
            p.transform2(Collections.singleton(new FileMapping(aar, out)), true, false);
            Files.move(out.toPath(), aar.toPath(), StandardCopyOption.REPLACE_EXISTING);
            File unpacked = new File(a.substring(0, a.length() - 4));
            if (unpacked.isDirectory()) Files.walk(unpacked.toPath()).sorted(Collections.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
            mark.createNewFile();
            System.out.println("[jetify] " + aar.getName());
        }
    }
}
