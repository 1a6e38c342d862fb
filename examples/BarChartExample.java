import com.cyrarix.base.chart.configurator.BarChart3DConfigurator;

import java.io.File;

import org.jfree.chart.ChartUtilities;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * Writes a 3D bar chart to the PNG file named by the first argument.
 */
public class BarChartExample {

	/**
	 * Builds the chart and writes it.
	 */
	public static void main(String[] someArguments) throws Exception {
		DefaultCategoryDataset theDataset = new DefaultCategoryDataset();
		theDataset.addValue(12, "2025", "Q1");
		theDataset.addValue(17, "2025", "Q2");
		theDataset.addValue(9, "2026", "Q1");
		theDataset.addValue(21, "2026", "Q2");
		BarChart3DConfigurator theConfigurator = new BarChart3DConfigurator("Sales", "Quarter", "Units", true, theDataset);
		ChartUtilities.saveChartAsPNG(new File(someArguments[0]), theConfigurator.getChart(), 640, 480);
		System.out.println("Chart written to " + someArguments[0]);
	}
}
