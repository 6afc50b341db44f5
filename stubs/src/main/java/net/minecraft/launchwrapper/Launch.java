// Stand-in for LaunchWrapper's launcher doing FML's part (host): it registers the transformers of
// the mod jar's coremod in a LaunchClassLoader, finds the jar's @Mod class and starts the client
// through that class loader.
package net.minecraft.launchwrapper;

import java.io.File;
import java.lang.annotation.Annotation;
import java.net.URL;
import java.util.Collections;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

public class Launch {

    /** Arguments: the mod jar (target/overflowparticles-1.0.0.jar) and the game folder (run). */
    public static void main(String[] args) throws Exception {
        File modJar = new File(args.length > 0 ? args[0] : "target/overflowparticles-1.0.0.jar");
        File gameDir = new File(args.length > 1 ? args[1] : "run");
        LaunchClassLoader classLoader = new LaunchClassLoader(new URL[]{modJar.toURI().toURL()});
        Thread.currentThread().setContextClassLoader(classLoader);

        String modClass = null;
        try (JarFile jar = new JarFile(modJar)) {
            String coreMod = jar.getManifest().getMainAttributes().getValue("FMLCorePlugin");
            if (coreMod != null) {
                loadCoreMod(classLoader, coreMod);
            }
            Class<? extends Annotation> mod = classLoader.loadClass("net.minecraftforge.fml.common.Mod")
                    .asSubclass(Annotation.class);
            for (JarEntry entry : Collections.list(jar.entries())) {
                if (!entry.getName().endsWith(".class")) {
                    continue;
                }
                String className = entry.getName().replaceAll("\\.class$", "").replace('/', '.');
                if (Class.forName(className, false, classLoader).isAnnotationPresent(mod)) {
                    modClass = className;
                }
            }
        }
        if (modClass == null) {
            throw new IllegalStateException("No @Mod class in " + modJar);
        }
        classLoader.loadClass("net.minecraft.client.main.Main").getMethod("main", String[].class)
                .invoke(null, (Object) new String[]{modClass, gameDir.getPath()});
    }

    /** Creates the loading plugin and registers its transformers. */
    public static void loadCoreMod(LaunchClassLoader classLoader, String loadingPlugin) throws ReflectiveOperationException {
        IFMLLoadingPlugin plugin = (IFMLLoadingPlugin) classLoader.loadClass(loadingPlugin).newInstance();
        for (String transformer : plugin.getASMTransformerClass()) {
            classLoader.registerTransformer(transformer);
        }
    }
}
