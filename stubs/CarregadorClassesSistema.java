import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * Stand-in: faz o papel do carregador de classes do sistema do Java 8, que era um URLClassLoader.
 * AcessoBancoPool.addURL converte o carregador do sistema para URLClassLoader; no Java 17 ele so o
 * e quando a JVM parte com -Djava.system.class.loader=CarregadorClassesSistema (e com
 * --add-opens java.base/java.net=ALL-UNNAMED, para o addURL por reflexao).
 */
public class CarregadorClassesSistema extends URLClassLoader
{
    /**
     * Le o java.class.path por conta propria e tem como pai o carregador da plataforma, de modo que
     * as classes da aplicacao e as que addURL acrescenta saiam deste mesmo carregador.
     */
    public CarregadorClassesSistema(ClassLoader pai) throws MalformedURLException
    {
        // pai is ignored, so the default application loader is never consulted.
        super(urlsClassPath(), ClassLoader.getPlatformClassLoader());
    }

    private static URL[] urlsClassPath() throws MalformedURLException
    {
        String[] caminhos = System.getProperty("java.class.path", "").split(File.pathSeparator);
        URL[] urls = new URL[caminhos.length];
        for (int i = 0; i < caminhos.length; i++)
        {
            urls[i] = new File(caminhos[i]).toURI().toURL();
        }
        return urls;
    }
}
