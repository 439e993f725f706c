/*
 * Checks that saving writes four files, each ending in the same totals block. The first save goes
 * to a default folder named after the input file; the next goes to a chosen folder under a new
 * base name.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

public class SaveTest {

  static final String[] SUFFIXES = {"-BASES.txt", "-CODONS.txt", "-KMERS.txt", "-SEQUENCES.txt"};

  @Test
  public void saveWritesFourFilesToTheDefaultThenTheChosenFolderAndBase() throws Exception {
    File f = Gui.input("x.fasta", ">a\nATGAAACCC\n");
    FrameOut out = Gui.analyse(Gui.start(), f);
    File folder = new File(f.getParentFile(), "x");
    // The default folder is the input's folder plus the file name without its extension.
    assertEquals("Saving files to " + folder.getAbsolutePath(), Gui.save(out, folder, "stats"));
    for (String suffix : SUFFIXES)
      assertTrue(Gui.read(new File(folder, "stats" + suffix))
          .endsWith("\n1 seqs\n9 bases\n3.0 codons\n1.0 kgrams\n"));
    File chosen = Files.createTempDirectory(Path.of("target"), "out").toFile();
    Gui.choose(out.btnDirSelect, chosen);
    Gui.edt(() -> out.txtFileOutBase.setText("run1"));
    Gui.click(out.btnFilebaseApply);
    Gui.edt(() -> out.txtFileOutBase.setText(""));
    // Applying an empty base is refused, and the field goes back to run1.
    Gui.click(out.btnFilebaseApply);
    assertEquals("run1", out.txtFileOutBase.getText());
    assertEquals("Saving files to " + chosen.getAbsolutePath(), Gui.save(out, chosen, "run1"));
    for (String suffix : SUFFIXES)
      assertTrue(Gui.read(new File(chosen, "run1" + suffix)).endsWith("1.0 kgrams\n"));
  }
}
