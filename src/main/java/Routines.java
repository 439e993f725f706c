import java.util.Vector;

/** A static class that includes routines for converters, string changes, etc. */
class Routines {
    
    public final static int FILE_EXCLUDE = 2;
    
    public final static int CASE_LOWERCASE = -1;
    public final static int CASE_UNDEFINED = 0;
    public final static int CASE_UPPERCASE = 1;
    
    public final static int DIR_IN = 0;
    public final static int DIR_OUT = 1;
    
    /** Changes the case of the passed array of Strings as indicated by case.
      * @param array the array to be changed
      * @param aCase the case to change to: uppercase or lowercase
      */
    public static String[] changeCase(String[] array, int aCase) {
        
        int length = array.length;
        String[] newArray = new String[length];
        
        if (aCase == CASE_UPPERCASE) {
            for (int i = 0;i<length;i++) {
                newArray[i] = array[i].toUpperCase();
            }
        } else {
            for (int i = 0; i<length;i++) {
                newArray[i] = array[i].toLowerCase();
            }
        }
        return newArray;
    }
    
    /** Checks the case of the passed sequence string
      * @param sequence the string to be checked
      */
    public static int checkCase(String sequence) {
        // Only the first character counts: 'a' to 'z' gives CASE_LOWERCASE, 'A' to 'Z' gives
        // CASE_UPPERCASE, anything else CASE_UNDEFINED. An empty string throws
        // StringIndexOutOfBoundsException.
        char ch = sequence.charAt(0);
        if (ch >= 'a' && ch <= 'z') return CASE_LOWERCASE;
        else if (ch >= 'A' && ch <= 'Z') return CASE_UPPERCASE;
        else return CASE_UNDEFINED;
    }
    
    public static String[] vectorToStringArray(Vector vector) {
        
        int numElements = vector.size();
        
        String[] array = new String[numElements];
        for (int index=0;index<numElements;index++) {
            // Throws ClassCastException if an element is not a String.
            array[index] = (String)vector.elementAt(index);
        }
        return array;
    }
}
