import java.io.File;

import javax.swing.JFrame;

import melvaDex.generic;

/** Prints a text file's content, its numbers and the files beside it; with no argument it asks for the file. */
public class Example {
	public static void main(String[] args) throws Exception {
		generic<String, File> g = new generic<>();
		g.files(args.length > 0 ? args[0] : ".");
		if (args.length == 0) {
			JFrame frame = new JFrame();
			boolean chosen = g.getFileChooser(frame, "txt");
			frame.dispose();
			if (!chosen) {
				System.out.println("Ning\u00fan archivo elegido.");
				return;
			}
		}
		File file = g.getFile();
		String text = g.readerFile();
		System.out.print(text);
		System.out.println("N\u00fameros: " + g.findWords(text, "[0-9]+"));
		g.files(file.getAbsoluteFile().getParent());
		System.out.println("Archivos: " + g.listFilesoDirectory(1));
	}
}
