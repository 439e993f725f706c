/*
 * Static helpers write arrays, collections or a string as text to a named file, or an array to
 * standard output. Each file writer opens a new FileOutputStream, which replaces any existing
 * file, prints through a PrintWriter, then flushes, closes and checks the writer's error flag,
 * because PrintWriter hides write failures; a set flag becomes an IOException naming the file.
 */
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Iterator;

class ResultOutput {

     /** outputs Object[]
      *
      */
    public static void arrayToFile(String fileName, Object[] array) throws IOException {
       
        File file;
        FileOutputStream fos;
        PrintWriter pw;

        file = new File(fileName);
        fos = new FileOutputStream(file);
        pw = new PrintWriter(fos);

        for (int i=0;i<array.length;i++) {
            // println already ends the line, so the appended '\n' leaves a blank line after each
            // element; a null element throws NullPointerException.
            pw.println(array[i].toString() + '\n');
        }

        pw.flush();
        pw.close();
        if (pw.checkError()) throw new IOException("Could not write " + fileName);
    }

    public static void arrayToSystemOut(Object[] array) {
        for (int i=0;i<array.length;i++) {
            System.out.println(array[i].toString());
        }
    }


    public static void collectionToFile(String fileName, Collection collection) throws IOException {

        int listSize = collection.size();
        File file;
        FileOutputStream fos;
        PrintWriter pw;
        Iterator iterator;

        file = new File(fileName);
        iterator = collection.iterator();
        fos = new FileOutputStream(file);
        pw = new PrintWriter(fos);

        while (iterator.hasNext()) {
            // Elements are printed with no separator, so any line breaks must come from each
            // element's toString; yielding after each one lets other threads run during long
            // writes.
            pw.print(iterator.next().toString());
            Thread.yield();
        }

        pw.flush();
        pw.close();
        if (pw.checkError()) throw new IOException("Could not write " + fileName);
    }

    public static void stringArrayToFile(String fileName, String[] array) throws IOException {
        File file;
        FileOutputStream fos;
        PrintWriter pw;

        file = new File(fileName);
        fos = new FileOutputStream(file);
        pw = new PrintWriter(fos);

        for (int i=0;i<array.length;i++) {
            // A null element prints as the text null rather than failing.
            pw.println(array[i]);
        }

        pw.flush();
        pw.close();
        if (pw.checkError()) throw new IOException("Could not write " + fileName);
    }
    
    /** outputs String */
    public static void stringToFile(String fileName, String outputString) throws IOException {
        File file;
        FileOutputStream fos;
        PrintWriter pw;

        file = new File(fileName);
        fos = new FileOutputStream(file);
        pw = new PrintWriter(fos);

        pw.print(outputString);

        pw.flush();
        pw.close();
        if (pw.checkError()) throw new IOException("Could not write " + fileName);
    }



}
