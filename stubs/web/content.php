<!DOCTYPE html>
<html><head><meta charset="utf-8"><title>示例游戏</title></head>
<body>
<!-- Stand-in game-centre detail page: it hands its app to the bottom bar's download button. -->
<h1>示例游戏</h1>
<p>一个示例游戏。</p>
<script>
prompt(JSON.stringify({method: "app", appinfo: JSON.stringify({soft_id: "1", soft_name: "示例游戏",
  pname: "com.example.game", version_code: 2, apk_sizes: 1024,
  download_urls: "http://ad.gamebox.360.cn/apk/game.apk"})}));
</script>
</body></html>
