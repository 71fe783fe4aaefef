// Stand-in for the host (Minecraft 1.20.1): something a data run runs.
package net.minecraft.data;

import java.io.IOException;

public interface DataProvider {
    void m_213708_() throws IOException;

    String m_6055_();
}
