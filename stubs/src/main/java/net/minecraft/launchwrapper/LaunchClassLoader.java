// Stand-in for LaunchWrapper's LaunchClassLoader (host): the game's and the mods' classes are
// loaded here, each passing through the registered transformers; Java, ASM, the launcher and FML's
// relauncher come from the parent.
package net.minecraft.launchwrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

public class LaunchClassLoader extends URLClassLoader {

    /**
     * A fixed list; the real loader takes more exclusions through addClassLoaderExclusion.
     */
    private static final String[] EXCLUSIONS = {"java.", "javax.", "sun.", "jdk.", "org.objectweb.asm.",
            "net.minecraft.launchwrapper.", "net.minecraftforge.fml.relauncher."};

    private final List<IClassTransformer> transformers = new ArrayList<IClassTransformer>();

    public LaunchClassLoader(URL[] sources) {
        super(sources, LaunchClassLoader.class.getClassLoader());
    }

    public void registerTransformer(String transformerClassName) throws ReflectiveOperationException {
        transformers.add((IClassTransformer) loadClass(transformerClassName).newInstance());
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        for (String exclusion : EXCLUSIONS) {
            if (name.startsWith(exclusion)) {
                return super.loadClass(name, resolve);
            }
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            return loaded != null ? loaded : findClass(name);
        }
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, read);
            }
            byte[] basicClass = bytes.toByteArray();
            for (IClassTransformer transformer : transformers) {
                basicClass = transformer.transform(name, name, basicClass);
            }
            return defineClass(name, basicClass, 0, basicClass.length);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }
}
