// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
  final Map<String, Object> map;

  public FileConfiguration(InputStream in) { map = new Yaml().load(in); }
  public String getString(String path) { Object o = map; for (String key : path.split("\\.")) o = o instanceof Map<?, ?> m ? m.get(key) : null; return o == null ? null : "" + o; }
  /**
   * A missing key throws here, while Bukkit returns 0.
   */
  public int getInt(String path) { return Integer.parseInt(getString(path)); }
  public void save(File file) throws IOException { Files.writeString(file.toPath(), new Yaml().dump(map)); }
}
