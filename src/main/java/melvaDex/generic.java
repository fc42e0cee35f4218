/*
 * Holds two T values, two S values, a T array and two slots typed T that are used as a String
 * array and a String list, and adds file, text and regular-expression helpers on top. The file
 * helpers work through a nested instance in data, which files(pathname) builds from the pathname
 * and a File made from it. Until files has run, the instance file methods that read data throw
 * NullPointerException. The nested instance's second slot buffers read text, its fourth holds the
 * child File being tested, its fifth holds directory entry names and its sixth collects results.
 */
package melvaDex;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.filechooser.FileNameExtensionFilter;

public class generic <T, S>{
	private T first, second, array[];
	private S fileRef, childFile;
	private String []words;
	/**
	 * Typed T but used through unchecked casts as String[] and List<String>, so storing another
	 * type here through a constructor makes getAttribute5 or getAttribute6 throw
	 * ClassCastException.
	 */
	private T names, list;
	private generic<String, File> data;
	private boolean flag = false;
	private List <String> elements = new ArrayList<String>();
	
	/**
	 * The casts are unchecked, so a mismatch with T or S only fails when a typed getter's result
	 * is used.
	 */
	public generic(String nombreArchivo, File new_file) {
		this.first = (T)nombreArchivo;
		this.fileRef = (S)new_file;
	}
	
	public generic() {
		this.first = null;
		this.second =  null;	
		this.fileRef = null;
		this.childFile = null;
		this.names = null;
		this.list = null;
		
	}
	
	public generic(T first) {
		this.first = first;
	}
	
	/**
	 * Stores only the array, which numberMax reads from the instance passed to it.
	 */
	public generic(T... array) {
		this.array = array;
	}
		
	public generic(T first, S fileRef) {
		this.first =  first;
		this.fileRef = fileRef;
	}
	
	public generic(T first, T second, S fileRef) {
		this.first =  first;
		this.second =  second;
		this.fileRef = fileRef;
	}
	
	public generic(T first, T second, S fileRef, S childFile) {
		this.first =  first;
		this.second =  second;
		this.fileRef = fileRef;
		this.childFile  = childFile;
	}
	
	public generic(T first, T second, S fileRef, S childFile, T names ) {
		this.first =  first;
		this.second =  second;
		this.fileRef = fileRef;
		this.childFile  = childFile;
		this.names = names;
	
	}
	
	public generic(T first, T second, S fileRef,  S childFile, T names , T list ) {
		this.first = first;
		this.second = second;

		
		this.fileRef = fileRef;
		this.childFile = childFile;
		this.names = names;
		this.list = list;
	}

	public T getAttribute1(){
		return first;
	}


	public void setAttribute1(T first) {
		this.first = first;
	}


	public T getAttribute2() {
		return second;
	}


	public void setAttribute2(T second) {
		this.second = second;
	}


	public S getAttribute3() {
		return fileRef;
	}


	public void setAttribute3(S fileRef) {
		this.fileRef = fileRef;
	}


	public S getAttribute4() {
		return childFile;
	}

	public void setAttribute4(S childFile) {
		this.childFile = childFile;
	}

	public void setAttribute5(String words[]) {
		this.names = (T)words;
	}
	
	public String[] getAttribute5() {
		return (String[])names;
	}
	
	public void setAttribute6(List<String> elements) {
		this.list = (T)elements;
	}

	public List<String> getAttribute6() {
		return (List<String>)list;
	}
	
	public T[] getArray1(){
		return array;
	}
	
	public void setArray1(T[] array) {
		this.array = array;
	}
	
	/**
	 * Compares the first and second values of the argument, not of this instance, by their
	 * toString text; a null in either throws NullPointerException.
	 */
	public boolean validateWord(generic <?,?> values) {
		if(values.first.toString().equals(values.second.toString())) {
			return true;
		}else {
			return false;
		}
	}
	
	/**
	 * Compares as doubles, so an Integer 3 and a Double 3.0 count as equal.
	 */
	public boolean validateNumber(generic <? extends Number,?> values) {
		if(values.first.doubleValue() == values.second.doubleValue()) {
			return true;
		}else {
			return false;
		}
	}
	
	/**
	 * Compares by intValue, so fractions are cut off: for {2.9, 2.1} both become 2 and 2 is
	 * returned. An empty array throws ArrayIndexOutOfBoundsException at index 0.
	 */
	public int numberMax(generic <? extends Number,?> values) {
		 int num = values.array[0].intValue();
		 for(int i=0; i<values.array.length; i++) {
			 if(values.array[i].intValue() > num) {
				 num = values.array[i].intValue();
			 }
		 }
		return num;
	}
	
	public double [] getValuesWord(T value, T caracter) {
		// The separator is used as a regular expression; "1.5,2" split on "," gives {1.5, 2.0},
		// and a blank token between separators throws NumberFormatException.
		String [] array = value.toString().split(caracter.toString());
		double [] array2 = new double[array.length];
		for(int i=0; i<array2.length; i++) {
			array2[i] = Double.parseDouble(array[i]);
		}
		return array2;
	}

	/**
	 * Creates the list on first use and keeps appending after that, so results build up until a
	 * caller swaps the list out.
	 */
	public void addElements(String word) {
		if(this.list == null) {
			list = (T)new ArrayList<String>();
		}
		
		((List<String>)list).add(word);
	}

	 public void files(String pathname) {
		 this.data = new generic<>(pathname, new File(pathname));
	 }
	 
	 public boolean  writerFile(String text, boolean allow) throws IOException {
		 // The append flag is !allow, so allow true overwrites the file and false appends; every
		 // call adds a newline.
		 FileWriter archivo = new FileWriter(this.data.getAttribute3().getAbsolutePath(), !allow);
		 archivo.write(text + "\n");
		 archivo.close();		
		return true;
	 }
	 
	 public String readerFile() throws IOException {
		 // Clearing the buffer first keeps text from an earlier read out of the result.
		 this.data.setAttribute2("");
		 int caracteres;	
		 FileReader reader = new FileReader(this.data.getAttribute3().getAbsolutePath());
		 while((caracteres = reader.read()) != -1) {
			 this.data.setAttribute2(this.data.getAttribute2() + (char)caracteres);
		 }
		 reader.close();
		return this.data.getAttribute2();
	 }
	 
	 /**
	  * 0 makes a directory with mkdir, which makes no missing parents; 1 makes an empty file. An
	  * existing path or any other value gives false.
	  */
	 public boolean create(int tipo) {
	        switch (tipo) {
	            case 0:
	                if (!this.data.getAttribute3().exists()) {
	                    flag = this.data.getAttribute3().mkdir();
	                } else {
	                    System.out.println("El directorio ya existe: " + this.data.getAttribute3().getAbsolutePath() + "\n");
	                    flag = false;
	                }
	                break;

	            case 1:
	                if (!this.data.getAttribute3().exists()) {
	                    try {
	                        flag = this.data.getAttribute3().createNewFile();
	                        System.out.println("Archivo creado: " + this.data.getAttribute3().getAbsolutePath());
	                    } catch (IOException e) {
	                        flag = false;
	                        System.out.println("Error al crear archivo: " + e.getMessage());
	                    }
	                } else {
	                    System.out.println("El archivo ya existe: " + this.data.getAttribute3().getAbsolutePath() + "\n");
	                    flag = false;
	                }
	                break;

	            default:
	                flag = false;
	                System.out.println("Tipo no v\u00e1lido. Usa 1 para archivo o 0 para directorio.");
	        }
	        return flag;
	 }
	 
	 public static boolean validateByER(String text, String ER) {
		// matches needs the whole text to fit, so "abc" against "b" is false.
		if (text.matches(ER)) {
			// valida la cadena completa
			return true;

		} else {
			// significa que no, no es valida
			return false;
		}
	}
	 
	 /**
	  * The replacement comes before the pattern; in replaceAll a $ or backslash in the replacement
	  * has special meaning.
	  */
	 public static String SearchReplace(String text, String substituir, String SearchWord) {
		  Pattern patron = Pattern.compile(SearchWord);
		  Matcher analisis = patron.matcher(text);
		 return analisis.replaceAll(substituir);
	 }
	 
	 public List<String> findWords(String text, String ER) {
		 
			Pattern patron;
			Matcher analisis;
			// A new list per call keeps matches from earlier searches out; find() goes on after
			// each match, so matches never overlap.
			this.data.setAttribute6(new ArrayList<String>());
			// clase pattern le da los parametros de la er
			patron = Pattern.compile(ER);
			// matcher esta relacional com text y el patron de er y se inicializa
			analisis = patron.matcher(text);
			while (analisis.find()) {

				// guarda cada coincidencia encontrada
				this.data.addElements(analisis.group());

			}
			return this.data.getAttribute6();
		}
	
	 
	 public File getFile() {
			return this.data.getAttribute3();
		}
	
	 public void setFile(File new_file) {
		 this.data.setAttribute3(new_file);
		}
	 
	 public String[] listFiles() {
			if(this.data.getAttribute3().isDirectory()) {
				// Gives bare entry names, not paths, which is why listFilesoDirectory rebuilds
				// each path.
				return this.data.getAttribute3().list();//listar
			}
			else {
				return null;
			}
		}
		
		/**
		 * 0 keeps subdirectories, 1 keeps files, and any other value keeps nothing. Names are
		 * added to the existing list, which findWords may already have filled, so a second call
		 * adds the same names again.
		 */
		public List<String> listFilesoDirectory(int tipo){
				
			this.data.setAttribute5(listFiles());
			
			if(this.data.getAttribute5() != null && this.data.getAttribute5().length > 0) {
				for(String file: this.data.getAttribute5()) {
				this.data.setAttribute4(new File ( this.data.getAttribute3().getAbsolutePath() + "/" + file));
					if(tipo == 0) {
						if(this.data.getAttribute4().isDirectory()) {
							this.data.addElements(file);
						}
						
					}else if(tipo == 1){
						if(this.data.getAttribute4().isFile()) {
							this.data.addElements(file);
						}
					}
					
				}
			}
			// An empty or unreadable directory adds nothing, so this gives an empty list rather
			// than null.
			if(this.data.getAttribute6() == null) {
				this.data.setAttribute6(new ArrayList<String>());
			}
			return this.data.getAttribute6();
		}
		
		public boolean getFileChooser(JFrame parent, String extension) {
			JFileChooser chooser = new JFileChooser();
			chooser.setAcceptAllFileFilterUsed(false);
			// The description is the extension joined directly to "files", with no space between
			// them.
			chooser.addChoosableFileFilter(new FileNameExtensionFilter(extension + "files", extension));
			chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
			
			int option = chooser.showOpenDialog(parent);
			// Cancel or a dialog error leaves the current file unchanged.
			if(option == JFileChooser.APPROVE_OPTION) {
				this.setFile(new File(chooser.getSelectedFile().getAbsolutePath()));
				return true;
			}else {
				return false;
				
			}
			
		}
}
