// Stand-in for the game's ResourceLocation: namespace:path, minecraft when no namespace is given.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public ResourceLocation(String location) {
        // No character check; the game throws on invalid ones, and tryBuild returns null.
        this(location.contains(":") ? location.substring(0, location.indexOf(':')) : "minecraft", location.substring(location.indexOf(':') + 1));
    }

    public static ResourceLocation parse(String location) {
        return new ResourceLocation(location);
    }

    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    public static ResourceLocation tryBuild(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
