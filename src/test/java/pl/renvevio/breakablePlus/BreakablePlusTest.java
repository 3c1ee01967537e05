/*
 * End-to-end tests that drive the plug-in through the Server stub by replaying scripted lines
 * (join, cmd, tab, break, hold, place, pickup) and checking what gets printed. run() captures
 * standard output around the lines. On its first call in a test, it writes plugins/versions.json
 * from latest and config.yml with url, then starts a server, which enables the plug-in. Later
 * calls reuse that server with its players and inventories. Setting server to null makes the next
 * call rebuild the files and the server from the current field values.
 */
package pl.renvevio.breakablePlus;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

import org.bukkit.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BreakablePlusTest {
    /**
     * Makes Al the sender, so "cmd" + BP + "help" becomes "cmd Al breakableplus help".
     */
    private static final String BP = " Al breakableplus ";
    private final Path config = Path.of("plugins/BreakablePlus/config.yml");
    private String latest = "1.0";
    private String url = "file:plugins/versions.json";
    private Server server;

    private String run(String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        if (server == null) {
            Files.createDirectories(config.getParent());
            Files.writeString(Path.of("plugins/versions.json"), "[{\"version_number\": \"" + latest + "\"}]");
            Files.writeString(config, "configuration:\n  spawnerTypeSaving: true\n  updateUrl: " + url);
            server = new Server();
        }
        for (String line : lines) server.handle(line);
        System.setOut(out);
        // Strips the §x plus six §-pairs of a hex color and the §a code, so assertions compare
        // plain text.
        return printed.toString("UTF-8").replaceAll("§x(§.){6}|§a", "");
    }

    @Test
    public void help() throws Exception {
        assertTrue(run("join Al", "cmd" + BP + "help").contains("[Al] Breakable+ help page:\n[Al] /breakableplus give"));
    }

    @Test
    public void give() throws Exception {
        String out = run("join Al", "join Bo", "cmd" + BP + "give Bo diamond_pickaxe 3", "cmd" + BP + "give Al iron_pickaxe 1", "cmd" + BP + "give Cy iron_pickaxe 1", "cmd" + BP + "give Al iron_pickaxe x",
                "cmd" + BP + "give Al iron_pickaxe 0", "cmd" + BP + "give Al dirt 1", "cmd Al breakableplus", "cmd" + BP + "foo", "cmd" + BP + "give 1", "cmd console breakableplus help", "pickup Bo");
        // Cuts each line down to the two words after its last "+] "; lines without one, like the
        // pickup slot line, stay whole.
        assertEquals("Player has|You have|Specified player|Invalid amount!|Invalid amount!|Invalid pickaxe|No arguments|Argument not|Argument not|You must|slot 0: 3 DIAMOND_PICKAXE [] {breakableplus=true}|",
                out.replaceAll(".*\\+] (\\S+ \\S+).*", "$1").replace("\n", "|"));
    }

    @Test
    public void tabCompletion() throws Exception {
        String out = run("join Al", "join Bo", "tab" + BP, "tab" + BP + "give B", "tab" + BP + "give Bo d", "tab" + BP + "give Bo d ");
        assertEquals("[help, give, reload]\n[Bo]\n[DIAMOND_PICKAXE]\n[1, 2, 3, 4, 5, 6, 7, 8]\n", out);
    }

    @Test
    public void breaking() throws Exception {
        String out = run("join Al", "cmd" + BP + "give Al iron_pickaxe 1", "break Al SPAWNER ZOMBIE", "break Al INFESTED_STONE", "break Al STONE", "hold Al 1", "break Al SPAWNER");
        // Trace: the ZOMBIE spawner mined with the given pickaxe drops a typed spawner and its 29
        // experience becomes 0. INFESTED_STONE drops itself and STONE drops nothing. After hold Al
        // 1, the hand is an empty slot, so the spawner drops nothing and keeps 29.
        assertTrue(out.endsWith("dropped 1 SPAWNER [Spawner type: ZOMBIE] {spawnerType=ZOMBIE}\nexperience 0\ndropped 1 INFESTED_STONE [] {}\nexperience 0\nexperience 0\nexperience 29\n"));
    }

    @Test
    public void reload() throws Exception {
        run("join Al", "cmd" + BP + "give Al iron_pickaxe 1");
        Files.writeString(config, "configuration:\n  spawnerTypeSaving: false");
        assertTrue(run("cmd" + BP + "reload", "break Al SPAWNER ZOMBIE").endsWith("reloaded!\n[Al]  \ndropped 1 SPAWNER [] {}\nexperience 0\n"));
    }

    @Test
    public void placing() throws Exception {
        String out = run("join Al", "cmd" + BP + "give Al iron_pickaxe 1", "break Al SPAWNER ZOMBIE", "break Al SPAWNER", "pickup Al", "hold Al 1", "place Al", "hold Al 2", "place Al");
        // Pickup puts both dropped spawners after the pickaxe in slot 0. Slot 1 places as ZOMBIE;
        // slot 2, from an untyped spawner, gives null.
        assertTrue(out.endsWith("placed SPAWNER ZOMBIE\nplaced SPAWNER null\n"));
    }

    @Test(timeout = 20000)
    public void updateNoticeOnlyToOperatorsWhenNewer() throws Exception {
        // With versions.json listing 1.0, an operator's join prints nothing.
        assertEquals("", run("join Al op"));
        latest = "1.2";
        server = null;
        // Only the operator Al gets the notice; Bo's join prints nothing.
        assertTrue(run("join Bo", "join Al op").matches("\\[Al] \n\\[Al] .*New version of Breakable\\+ is now available!\n.*/version/1.2'>.*\n\\[Al] \n"));
        // A bound socket that never accepts lets the connection open but never answers, so the
        // read timeout fires, the check falls back and no notice appears.
        try (ServerSocket silentHost = new ServerSocket(0)) {
            url = "http://localhost:" + silentHost.getLocalPort();
            server = null;
            assertEquals("", run("join Al op"));
        }
    }
}
