import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Drives the windows as a user would: buttons are clicked on the event thread, and modal dialogs
 * are answered from the test thread while they block theirs.
 */
class Gui {

  /** Starts the program as FreqAnalysis.main does and returns its input window. */
  static FrameIn start() throws Exception {
    SwingUtilities.invokeAndWait(() -> new Messenger());
    return window(FrameIn.class);
  }

  static void edt(Runnable r) throws Exception {
    SwingUtilities.invokeAndWait(r);
  }

  /** Clicks without waiting, for a button that may open a modal dialog. */
  static void press(AbstractButton b) {
    SwingUtilities.invokeLater(b::doClick);
  }

  static void click(AbstractButton b) throws Exception {
    edt(b::doClick);
  }

  static <T extends Window> T window(Class<T> type) throws Exception {
    for (int i = 0; i < 600; i++) {
      for (Window w : Window.getWindows())
        if (type.isInstance(w) && w.isShowing())
          return type.cast(w);
      Thread.sleep(50);
    }
    throw new AssertionError("no " + type.getName() + " showing");
  }

  static <T> T inDialog(Class<T> type) throws Exception {
    for (int i = 0; i < 600; i++) {
      for (Window w : Window.getWindows())
        if (w instanceof JDialog && w.isShowing()
            && type.isInstance(((JDialog) w).getContentPane().getComponent(0)))
          return type.cast(((JDialog) w).getContentPane().getComponent(0));
      Thread.sleep(50);
    }
    throw new AssertionError("no dialog holding " + type.getName());
  }

  /** Reads the showing attention dialog, closes it with OK and returns its text. */
  static String attention() throws Exception {
    AttentionDialog d = window(AttentionDialog.class);
    String text = (d.lblMessage1.getText() + " " + d.lblMessage2.getText()).trim();
    click(d.btnOK);
    return text;
  }

  /** Answers the exit question "no" and returns it. */
  static String answerNo() throws Exception {
    JOptionPane pane = inDialog(JOptionPane.class);
    edt(() -> pane.setValue(JOptionPane.NO_OPTION));
    return (String) pane.getMessage();
  }

  /** Picks a file or folder through the chooser that the button opens. */
  static void choose(AbstractButton select, File f) throws Exception {
    press(select);
    JFileChooser chooser = inDialog(JFileChooser.class);
    edt(() -> {
      chooser.setSelectedFile(f);
      chooser.approveSelection();
    });
    Thread.sleep(200);
  }

  /** Writes an input file into a folder of its own. */
  static File input(String name, String text) throws Exception {
    File f = new File(Files.createTempDirectory("fa").toFile(), name);
    Files.writeString(f.toPath(), text);
    return f;
  }

  /** Chooses the file, presses start and returns the output window. */
  static FrameOut analyse(FrameIn in, File f) throws Exception {
    choose(in.btnFileChange, f);
    click(in.btnStartProcess);
    return window(FrameOut.class);
  }

  /** Saves, checks the attention dialog, and waits until the last of the four files is whole. */
  static void save(FrameOut out, File folder, String base) throws Exception {
    File last = new File(folder, base + "-SEQUENCES.txt");
    last.delete();
    click(out.btnSave);
    if (!attention().startsWith("Saving files to"))
      throw new AssertionError("no saving message");
    for (int i = 0; i < 600 && !(last.isFile() && read(last).endsWith(" kgrams\n")); i++)
      Thread.sleep(50);
  }

  static String read(File f) throws Exception {
    return Files.readString(f.toPath());
  }

  /** The row of a symbol in a -CODONS or -KMERS file, without its rank. */
  static String row(String file, String symbol) {
    for (String line : file.split("\n")) {
      String[] cells = line.split("\t");
      if (cells.length > 2 && cells[1].equals(symbol))
        return line.substring(line.indexOf('\t') + 1);
    }
    return null;
  }
}
