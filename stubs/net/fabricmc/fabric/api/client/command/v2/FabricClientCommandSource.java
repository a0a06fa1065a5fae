// Stand-in for Fabric API's FabricClientCommandSource: the client that runs a command.
package net.fabricmc.fabric.api.client.command.v2;

public interface FabricClientCommandSource {
}
