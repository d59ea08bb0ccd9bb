// Stand-in for FML's ModContainer: the loaded mod the loader hands to its entry point.
package net.neoforged.fml;

public class ModContainer {
}
