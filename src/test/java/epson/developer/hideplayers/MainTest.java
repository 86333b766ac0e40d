/*
 * Runs the plugin inside the stub server by feeding it console-style lines, then checks what those
 * lines print to standard output, where stub players report slots, sounds, visibility and chat.
 * Each test gets a fresh temporary plugins folder. The first play call redirects standard output
 * and starts the server, which enables the plugin.
 */
package epson.developer.hideplayers;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainTest
{
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();
  ByteArrayOutputStream out = new ByteArrayOutputStream();
  Server server;

  String play(String... lines) throws Exception
  {
    if (server == null)
    {
      System.setOut(new PrintStream(out, true, "UTF-8"));
      server = new Server(dir.getRoot());
    }
    // Clearing the capture makes each call return only the output of its own lines.
    out.reset();
    for (String line : lines) server.play(line);
    return out.toString("UTF-8");
  }

  @Test
  public void joinClickAndToggle() throws Exception
  {
    assertEquals("al slot 0: LIME_DYE §aHide\nbo slot 0: LIME_DYE §aHide\n", play("join al", "join bo"));
    assertEquals("", play("click al LEFT_CLICK_AIR", "click cy RIGHT_CLICK_AIR"));
    // (?s) lets .* cross line breaks, so only the order of these events is fixed.
    assertTrue(play("click al RIGHT_CLICK_AIR").matches("(?s)al hears UI_TOAST_OUT.*al hides bo.*GRAY_DYE §7Show\nal < §7Hidden\n"));
    assertTrue(play("click al RIGHT_CLICK_BLOCK").matches("(?s)al hears UI_TOAST_IN.*al sees bo.*LIME_DYE §aHide\nal < §aShown\n"));
  }

  @Test
  public void command() throws Exception
  {
    play("join al");
    assertTrue(play("cmd al hideplayers").contains("/HidePlayers reload"));
    // Without op the stub grants no permission, and this reload prints nothing.
    assertEquals("", play("cmd al hideplayers reload"));
    Path config = Path.of(dir.getRoot() + "/HidePlayers/config.yml");
    // Turns the first true in the copied config into false; the last check shows that toggling
    // then sends no chat line.
    Files.writeString(config, Files.readString(config).replaceFirst("true", "false"));
    assertEquals("al < §fConfiguration has been reloaded.\n", play("op al", "cmd al hideplayers reload"));
    assertFalse(play("click al RIGHT_CLICK_AIR").contains("<"));
  }
}
