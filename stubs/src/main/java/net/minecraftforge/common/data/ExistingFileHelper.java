// Stand-in for the host (Forge 47): checks for existing resources during a data run (nothing checked here).
package net.minecraftforge.common.data;

public class ExistingFileHelper {
}
